/*
 * Holds two file-private string constants, EWA_CAT and TYPE, visible only inside this file.
 */
package com.alnetor.ewaapp.analytics

private const val EWA_CAT = "ewaCat"

private const val TYPE = "type"
