/*
 * Text attribute kinds that Gson reads from their JSON names. majorType is true for footer, image,
 * quote and base text, and false for headings and inline styles.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

enum class AttributeType(val majorType: Boolean) {
    @SerializedName("footer") FOOTER(true),
    @SerializedName("h1") H1(false),
    @SerializedName("h2") H2(false),
    @SerializedName("image") IMAGE(true),
    @SerializedName("quote") QUOTE(true),
    @SerializedName("bold") BOLD(false),
    @SerializedName("italic") ITALIC(false),
    @SerializedName("link") LINK(false),
    @SerializedName("-text-") TEXT(true); //include base text items
}
