/*
 * Shared string constants that classes pick up by implementing this interface, as BaseActivity
 * does: separators for building query strings and paths, module and lookup-type keys, pieces for
 * naming scanned image files, and sample values for testing.
 */
package com.base;

public interface AppConstants {
    String YES = "YES";
    String NO = "NO";
    String SLASH = "/";
    String COMMA = ",";
    String EQUAL_TO = "=";
    String AMB = "&";

    String ZERO = "0";

    String SPACE = " ";

    String ITEM_SEARCH = "ItemSearch";
    String PRICING = "Pricing";
    String MODULE_ORGIN = "Orgin";
    String MODULE_CUSTOMER = "Customer";
    /**
     * Holds the same text as ITEM_SEARCH, so either constant compares equal wherever one is
     * checked.
     */
    String MODULE_ITEM_SEARCH = "ItemSearch";
    String WHERE_FROM = "wherefrom";
    String UNKNOWN = "Unknown";

    /**
     * Pattern for String.format giving two decimal places; for example 3.14159 formats as "3.14".
     */
    String decimalFormat = "%1.2f";

    // Lookup types
    String LOCATION_TYPE = "LocationType";
    String STORAGE_TYPE = "StorageType";
    String WAREHOUSE_STATUS = "WarehouseStatusType";
    String CUSTOMER_SEARCH = "CustomerSearch";
    String CARRIER_SEARCH = "CarrierSearch";
    String EXCEPTION_TYPE = "ExceptionType";
    String VALUATION_TYPE = "ValuationType";

    // Scan image specific Variables
    String IMG_FORMAT_JPG = ".jpg";
    String IMG_URI_KEY = "imageUri";
    String EMPTY_GU_ID = "00000000-0000-0000-0000-000000000000";
    String _IMG = "IMG_";
    String UNDER_SCORE = "_";

    // Testing data
    String SAMPLE_USERNAME = "demo_user";
    String SAMPLE_PWD = "YOUR_PASSWORD";
    String SAMPLE_DISPLAY_ID = "rog0030";
    String SAMPLE_CU_FT = "1000";
    String SAMPLE_SQ_FT = "100";
    String SAMPLE_BAR_CODE_ID = "A404511R-1";
    String SAMPLE_SIDEMARK = "a";
    String SAMPLE_ITEM = "CHAIR";
    String SAMPLE_COMPANY_NAME = "Sample Company";
}
