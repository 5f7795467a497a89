/*
 * Empty marker interface that declares no members, so any implementing type qualifies.
 */
package com.alnetor.commonanalytic

interface LaunchParams
