/*
 * Gson-mapped word entry with its transcription, origin, examples, audio file and status; meanings
 * maps a string key to a flagged string list.
 */
package com.alnetor.ewaapp.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class WordModel extends BaseModel {

    public String transcription;

    @SerializedName("origin")
    public String origin;

    public List<String> examples;

    public Map<String, LangListModel> meanings;

    public FileModel audio;

    @SerializedName("status")
    public String status;

    /**
     * Omits _id and meanings, so two different words can print alike.
     */
    @Override
    public String toString() {
        return "WordModel{" +
                "origin='" + origin + '\'' +
                ", examples=" + examples +
                ", audio=" + audio +
                ", transcription='" + transcription + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
