/*
 * Turns strings that mark blocks with curly braces into either a list of the block contents or a
 * display string with each block hidden behind underscores. Each public method first checks that
 * the text has at least one opening and one closing brace. If it does not, the method returns the
 * text unchanged (null included) or an empty list.
 */
package com.alnetor.ewaapp.presentation.lesson.data.converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlocksParser {
    public String parseCorrectForUi(String text) {
        return isContainsBlocks(text)
                ? parseInternalUi(text)
                : text;
    }

    public String parseCorrectForUiWordCase(String text, String correctText) {
        return isContainsBlocks(text)
                ? parseInternalUiWordCase(text, correctText)
                : text;
    }

    public List<String> parseStringToBlocksList(String text) {
        return isContainsBlocks(text)
                ? parseInternal(text)
                : Collections.emptyList();
    }

    private boolean isContainsBlocks(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }

        // Only the presence of both characters is checked, not their order, so "}a{" counts as
        // containing blocks even though no block ever closes.
        return text.contains("{") && text.contains("}");
    }

    private List<String> parseInternal(String text) {
        List<String> parsed = new ArrayList<>();
        boolean inside = false;
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A repeated '{' inside a block just keeps collecting, so "x{a{b}" yields ["ab"];
            // characters after an unclosed '{' never reach the list.
            if (c == '{') {
                inside = true;
            } else if (c == '}' && inside) {
                parsed.add(token.toString());
                token = new StringBuilder();
                inside = false;
            } else if (inside) {
                token.append(c);
            }
        }
        return parsed;
    }


    public final static String SPACE = "____";

    /**
     * Keeps the text outside braces and puts SPACE where each closed block was, so "I {am} here"
     * becomes "I ____ here". A stray '}' outside a block is dropped, and text after an unclosed
     * '{' is lost.
     */
    private String parseInternalUi(String text) {
        StringBuilder parsed = new StringBuilder();
        boolean inside = false;
        boolean closeBlock = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '{') {
                inside = true;
                closeBlock = false;
            } else if (c == '}') {
                if (inside) {
                    inside = false;
                    closeBlock = true;
                    parsed.append(SPACE);
                }
            } else if (closeBlock || !inside) {
                parsed.append(c);
            }
        }
        return parsed.toString();
    }

    private String parseInternalUiWordCase(String text, String correctText) {
        String parsed = parseInternalUi(text);
        StringBuilder sb = new StringBuilder();
        // Writes one underscore per character of correctText, so "am" gives "__" and "I {am} here"
        // becomes "I __ here". correctText must be non-null here. Every SPACE in the parsed text
        // is replaced, including one written literally in the input.
        for (int i = 0; i < correctText.length(); i++) {
            sb.append("_");
        }
        return parsed.replace(SPACE, sb.toString());
    }

}
