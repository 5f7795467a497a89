/*
 * Splits on every comma, keeping empty pieces and spaces as they are.
 */
package com.alnetor.remoteconfig

internal object CommaSeparatedListParser : (String) -> List<String> by(::splitString)

private fun splitString(string: String) : List<String> {
    return string.split(',')
}
