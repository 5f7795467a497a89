/*
 * Holds a list of strings with a verification flag, used as the value type of WordModel's meanings
 * map.
 */
package com.alnetor.ewaapp.api.models;

import java.util.List;

public class LangListModel {

    public boolean isVerified;
    public List<String> value;

}
