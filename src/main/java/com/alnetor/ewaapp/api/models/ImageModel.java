package com.alnetor.ewaapp.api.models;

/**
 * Image urls by size, as the server sends them: s, m, l and xl.
 */
public class ImageModel {
    public String s;
    public String m;
    public String l;
    public String xl;
}
