/*
 * Declares getter and setter pairs for a sale plan: identifying strings (actionId, typeName,
 * planName, language), start and end values, and a planDiscount.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_sales_data_SalePlanDbRealmProxyInterface {

    public String realmGet$actionId();

    public void realmSet$actionId(String value);

    public String realmGet$typeName();

    public void realmSet$typeName(String value);

    public String realmGet$planName();

    public void realmSet$planName(String value);

    /**
     * start and end are boxed Long values and planDiscount is a boxed Integer, so each of them may
     * be null.
     */
    public Long realmGet$start();

    public void realmSet$start(Long value);

    public Long realmGet$end();

    public void realmSet$end(Long value);

    public String realmGet$language();

    public void realmSet$language(String value);

    public Integer realmGet$planDiscount();

    public void realmSet$planDiscount(Integer value);
}
