/*
 * A URL scheme that does nothing: it has an empty pattern, parses an empty Uri on each access, and
 * returns null for every argument and parameter.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import android.net.Uri
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.extensions.empty
import java.util.regex.Pattern

class UnsupportedUrl : UrlScheme {
    override val pattern: Pattern = Pattern.compile(String.empty)

    override val scheme: Uri
        get() = Uri.parse(String.empty)
    override fun getArgument(arg: Int): String? = null
    override fun getParam(param: String): String? = null
}
