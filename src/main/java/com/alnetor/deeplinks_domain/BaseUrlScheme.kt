package com.alnetor.deeplinks_domain

import android.net.Uri

/**
 * A link kind known by its pattern; RegexpUrlSchemeBuilder fills in the parsed link.
 */
abstract class BaseUrlScheme : UrlScheme {
    var data: String = ""
    var url: String = ""
    var params: Map<String, String> = emptyMap()
    var args: List<String> = emptyList()

    override val scheme: Uri
        get() = Uri.parse(data)

    override fun getArgument(arg: Int): String? = args.getOrNull(arg)

    override fun getParam(param: String): String? = params[param]

    override fun toString(): String = "${javaClass.simpleName}($data)"
}
