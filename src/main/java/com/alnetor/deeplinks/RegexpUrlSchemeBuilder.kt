/*
 * Fills a BaseUrlScheme from a raw link with the full string, its ordered query parameters, the
 * part before the first question mark, and the capture groups that the scheme's pattern finds
 * there.
 */
package com.alnetor.deeplinks

import android.net.Uri

import com.alnetor.deeplinks_domain.BaseUrlScheme

import java.util.regex.Pattern

class RegexpUrlSchemeBuilder {
    fun fillUrlScheme(data: String, urlScheme: BaseUrlScheme) {
        urlScheme.data = data
        urlScheme.params = parseParams(data)
        urlScheme.url = data.split("\\?".toRegex()).toTypedArray()[0]
        urlScheme.args = parseArgs(urlScheme.pattern, urlScheme.url)
    }

    private fun parseParams(data: String): Map<String, String> {
        val params: MutableMap<String, String> = LinkedHashMap()
        val uri = Uri.parse(data)
        val queryParameterNames = uri.queryParameterNames
        if (queryParameterNames.isEmpty()) {
            return params
        }
        for (key in queryParameterNames) {
            val value = uri.getQueryParameter(key) ?: continue
            params[key] = value
        }
        return params
    }

    private fun parseArgs(pattern: Pattern?, url: String?): List<String> {
        val matcher = pattern!!.matcher(url)
        matcher.matches()
        val args: MutableList<String> = ArrayList()
        // Groups that took no part in the match return null and are skipped, so args can be
        // shorter than groupCount.
        for (i in 1..matcher.groupCount()) {
            val arg = matcher.group(i)
            if (arg != null) {
                args.add(arg)
            }
        }
        return args
    }
}
