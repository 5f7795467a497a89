/*
 * String-keyed Boolean map type that adds no members of its own.
 */
package com.alnetor.remoteconfig

class ShowCustomErrorPopUp : HashMap<String, Boolean>()
