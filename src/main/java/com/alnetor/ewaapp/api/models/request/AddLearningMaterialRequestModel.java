/*
 * Request body naming a material, its type and a fields string; its private fields have no
 * getters, so nothing here reads them back.
 */
package com.alnetor.ewaapp.api.models.request;

public class AddLearningMaterialRequestModel {
    private String materialId;
    private String type;
    private String sid;
    private String _fields;

    public AddLearningMaterialRequestModel(String materialId, String type, String fields) {
        this.materialId = materialId;
        this.type = type;
        _fields = fields;
    }

}
