/*
 * Builds a tree of named fields and renders it as a selection string. Each node keeps its children
 * in insertion order, and toString joins them with commas, wrapping a named node's children in
 * parentheses. For example, a node "level" with children "min" and "max" renders as
 * "level(min,max)", while a root with an empty name renders just "min,max". The addField overloads
 * return the same node, so calls chain.
 */
package com.alnetor.ewaapp.api.fields;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiField {

    private String mName;

    /**
     * Keyed by child name; adding a name already present replaces that child but keeps its
     * original position.
     */
    private Map<String, ApiField> mFieldsMap = new LinkedHashMap<>();

    public ApiField() {
    }

    public ApiField(String name) {
        this.mName = name;
    }

    public ApiField(String name, ApiField field) {
        this(name);
        mFieldsMap.put(field.mName, field);
    }

    public String getName() {
        return mName;
    }

    public ApiField addField(String name) {
        mFieldsMap.put(name, new ApiField(name));
        return this;
    }

    /**
     * Wraps field in a new node named subItemName, so "items" with a leaf field "title" renders as
     * "items(title)".
     */
    public ApiField addField(String subItemName, ApiField field) {
        mFieldsMap.put(subItemName, new ApiField(subItemName, field));
        return this;
    }

    public ApiField addField(ApiField field) {
        mFieldsMap.put(field.mName, field);
        return this;
    }

    /**
     * A missing name yields a fresh empty-named node that is not added to this tree, so callers
     * can chain without null checks.
     */
    public ApiField getFieldNonNull(String name) {
        ApiField field = mFieldsMap.get(name);
        return field == null ? new ApiField("") : field;
    }

    /**
     * Returns a copy, so changing the list does not change this node.
     */
    public List<ApiField> getFields() {
        return new ArrayList<>(mFieldsMap.values());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        for (ApiField field : mFieldsMap.values()) {
            if (field == null) {
                continue;
            }
            stringBuilder.append(",").append(field.toString());
        }

        String subFields = (stringBuilder.length() > 0) ? stringBuilder.substring(1) : "";

        // Sub fields are wrapped in parentheses only when this field has a name
        return mName + ((TextUtils.isEmpty(subFields) || TextUtils.isEmpty(mName)) ? subFields : "(" + subFields + ")");
    }
}
