/*
 * Filled from the country code answer's JSON by field name, since no field here carries a
 * @SerializedName; each object holds one group and its countries.
 */
package com.youzan.mobile.account.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One group of the country calling code list (e.g. an initial letter) and its countries.
 */
@Keep
public class CountryCategoryModel {
    public String category;
    public List<Country> data;

    @Keep
    public static class Country {
        public String code;
        public String name;
    }
}
