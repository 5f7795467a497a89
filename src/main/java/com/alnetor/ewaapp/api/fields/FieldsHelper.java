/*
 * Assembles fixed ApiField trees from the Fields constants, and each call builds a new tree, so a
 * caller may add to one without affecting later calls. Rendered with toString,
 * getWordStatsAndLevelFields gives
 * "wordStat(learning,learned,known,repeat),level(level,maxLevel,max,min,progress)".
 */
package com.alnetor.ewaapp.api.fields;

public class FieldsHelper {

    public ApiField getBillFields() {
        // The empty root name means toString yields the bare list
        // "_id,plan,createdDate,startDate,endDate,subscriptionId,permissions,period" with no
        // parentheses.
        return new ApiField("")
                .addField(Fields.BillField.ID)
                .addField(Fields.BillField.PLAN)
                .addField(Fields.BillField.CREATED_DATE)
                .addField(Fields.BillField.START_DATE)
                .addField(Fields.BillField.END_DATE)
                .addField(Fields.BillField.SUBSCRIPTION_ID)
                .addField(Fields.BillField.PERMISSIONS)
                .addField(Fields.BillField.PERIOD);
    }

    public ApiField getWordStatsAndLevelFields() {
        return new ApiField("")
                .addField(getWordStatsFields())
                .addField(getLevelFields());
    }

    /**
     * Private, so it is reached only through the combined tree.
     */
    private ApiField getWordStatsFields() {
        return new ApiField(Fields.General.WORD_STATS)
                .addField(Fields.WordStatsField.LEARNING)
                .addField(Fields.WordStatsField.LEARNED)
                .addField(Fields.WordStatsField.KNOWN)
                .addField(Fields.WordStatsField.REPEAT);
    }

    public ApiField getLevelFields() {
        return new ApiField(Fields.General.LEVEL)
                .addField(Fields.LevelField.LEVEL)
                .addField(Fields.LevelField.MAX_LEVEL)
                .addField(Fields.LevelField.MAX)
                .addField(Fields.LevelField.MIN)
                .addField(Fields.LevelField.PROGRESS);
    }
}
