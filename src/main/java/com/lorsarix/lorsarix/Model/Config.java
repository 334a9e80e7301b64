/*
 * Holds a flat set of settings that Gson fills from a JSON object whose upper-case keys, such as
 * API_ASSET_MAX or MAIL_PORT, each map to one String field. Every field is bound to its key by
 * @SerializedName and marked @Expose, so a Gson instance that handles only exposed fields still
 * reads and writes all of them. Getters and setters only return and assign the field. Nothing is
 * parsed, checked or defaulted, so a key missing from the JSON leaves its field null, and callers
 * must turn text such as numbers or flags into typed values themselves.
 */
package com.lorsarix.lorsarix.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields follow the alphabetical order of their JSON keys, and the getter block and the setter
 * block repeat that order. A new key is easiest to keep in step when it is added at the matching
 * place in all three blocks.
 */
public class Config {

    /**
     * The JSON key in the annotation decides the mapping, not the Java name. Renaming apiAssetMax
     * leaves parsing unchanged, but editing the annotation string stops existing payloads from
     * binding. A JSON number such as 50 is still accepted here, because Gson reads a number into a
     * String field as its text, giving "50".
     */
    @SerializedName("API_ASSET_MAX")
    @Expose
    private String apiAssetMax;
    /**
     * API_AUTHORISATION and API_MATERIAL each have URL keys alongside them, but all of them are
     * independent strings. Nothing checks that a URL is present or well formed when its partner is
     * set.
     */
    @SerializedName("API_AUTHORISATION")
    @Expose
    private String apiAuthorisation;
    @SerializedName("API_AUTHORISATION_URL")
    @Expose
    private String apiAuthorisationUrl;
    @SerializedName("API_MATERIAL")
    @Expose
    private String apiMaterial;
    @SerializedName("API_MATERIAL_URL_ITEM")
    @Expose
    private String apiMaterialUrlItem;
    @SerializedName("API_MATERIAL_URL_STORE")
    @Expose
    private String apiMaterialUrlStore;
    @SerializedName("API_MATERIAL_URL_UPDATE")
    @Expose
    private String apiMaterialUrlUpdate;
    /**
     * APP_DEBUG is kept as text, so a JSON true arrives as "true" and a JSON string "1" stays "1".
     * Any truth test has to be done by the caller on the string.
     */
    @SerializedName("APP_DEBUG")
    @Expose
    private String appDebug;
    @SerializedName("APP_ENV")
    @Expose
    private String appEnv;
    @SerializedName("APP_KEY")
    @Expose
    private String appKey;
    /**
     * This field alone keeps the snake_case of its key, and its getter and setter copy that
     * spelling (getAsset_id_autogenerate). Gson ignores the Java spelling, since the annotation
     * fixes the key ASSET_ID_AUTOGENERATE.
     */
    @SerializedName("ASSET_ID_AUTOGENERATE")
    @Expose
    private String asset_id_autogenerate;
    @SerializedName("CACHE_DRIVER")
    @Expose
    private String cacheDriver;
    /**
     * This value and the DEFAULT_ and PM_ frequency keys are strings with no unit or range check.
     * An empty string or non-numeric text is stored unchanged.
     */
    @SerializedName("CALI_REMINDER_FREQUENCY")
    @Expose
    private String caliReminderFrequency;
    @SerializedName("COPY_RIGHT")
    @Expose
    private String copyRight;
    /**
     * The five DB_ values, the password among them, are plain strings. Serialising a Config back
     * to JSON through these annotations writes them out again under their original keys.
     */
    @SerializedName("DB_CONNECTION")
    @Expose
    private String dbConnection;
    @SerializedName("DB_DATABASE")
    @Expose
    private String dbDatabase;
    @SerializedName("DB_HOST")
    @Expose
    private String dbHost;
    @SerializedName("DB_PASSWORD")
    @Expose
    private String dbPassword;
    @SerializedName("DB_USERNAME")
    @Expose
    private String dbUsername;
    @SerializedName("DEFAULT_CALI_FREQUENCY")
    @Expose
    private String defaultCaliFrequency;
    @SerializedName("DEFAULT_PM_FREQUENCY")
    @Expose
    private String defaultPmFrequency;
    /**
     * Kept as raw text with no date format enforced, so parsing it, and handling failure on an
     * unexpected format, is left to the caller.
     */
    @SerializedName("DEPRECIATION_START_DATE")
    @Expose
    private String depreciationStartDate;
    /**
     * Each sign-in provider below has three keys: callback URL, client id and client secret. They
     * are independent fields, so one can be null while the others are set.
     */
    @SerializedName("FACEBOOK_CALLBACK_URL")
    @Expose
    private String facebookCallbackUrl;
    @SerializedName("FACEBOOK_CLIENT_ID")
    @Expose
    private String facebookClientId;
    @SerializedName("FACEBOOK_CLIENT_SECRET")
    @Expose
    private String facebookClientSecret;
    @SerializedName("GOOGLEPLUS_CALLBACK_URL")
    @Expose
    private String googleplusCallbackUrl;
    @SerializedName("GOOGLEPLUS_CLIENT_ID")
    @Expose
    private String googleplusClientId;
    @SerializedName("GOOGLEPLUS_CLIENT_SECRET")
    @Expose
    private String googleplusClientSecret;
    /**
     * Held as a String like every other value, with no decoding or length check.
     */
    @SerializedName("JWT_SECRET")
    @Expose
    private String jwtSecret;
    @SerializedName("LINKEDIN_CALLBACK_URL")
    @Expose
    private String linkedinCallbackUrl;
    @SerializedName("LINKEDIN_CLIENT_ID")
    @Expose
    private String linkedinClientId;
    @SerializedName("LINKEDIN_CLIENT_SECRET")
    @Expose
    private String linkedinClientSecret;
    /**
     * The seven MAIL_ values are separate fields, and setting one neither sets nor checks the
     * others.
     */
    @SerializedName("MAIL_ADDRESS")
    @Expose
    private String mailAddress;
    @SerializedName("MAIL_DRIVER")
    @Expose
    private String mailDriver;
    @SerializedName("MAIL_ENCRYPTION")
    @Expose
    private String mailEncryption;
    @SerializedName("MAIL_HOST")
    @Expose
    private String mailHost;
    @SerializedName("MAIL_PASSWORD")
    @Expose
    private String mailPassword;
    /**
     * The port is text too, so a JSON 587 becomes "587" and must be parsed before it can be used
     * as a number.
     */
    @SerializedName("MAIL_PORT")
    @Expose
    private String mailPort;
    @SerializedName("MAIL_USERNAME")
    @Expose
    private String mailUsername;
    @SerializedName("PM_REMINDER_FREQUENCY")
    @Expose
    private String pmReminderFrequency;
    /**
     * Driver names for cache, queue and session are free text, and no list of allowed values is
     * checked here.
     */
    @SerializedName("QUEUE_DRIVER")
    @Expose
    private String queueDriver;
    /**
     * The private and public keys are separate fields, and setting one does not set or check the
     * other.
     */
    @SerializedName("RECAPTCHA_PRIVATE_KEY")
    @Expose
    private String recaptchaPrivateKey;
    @SerializedName("RECAPTCHA_PUBLIC_KEY")
    @Expose
    private String recaptchaPublicKey;
    @SerializedName("SESSION_DRIVER")
    @Expose
    private String sessionDriver;
    @SerializedName("TWITTER_CALLBACK_URL")
    @Expose
    private String twitterCallbackUrl;
    @SerializedName("TWITTER_CLIENT_ID")
    @Expose
    private String twitterClientId;
    @SerializedName("TWITTER_CLIENT_SECRET")
    @Expose
    private String twitterClientSecret;
    /**
     * The field name folds the key WORKORDER_ENABLE_REAL_TIME into lower case without separators,
     * and its accessors follow that spelling. The annotation keeps the JSON key intact.
     */
    @SerializedName("WORKORDER_ENABLE_REAL_TIME")
    @Expose
    private String workorderenablerealtime;

    /**
     * Each getter returns the stored reference directly, with no default substituted. It returns
     * null when the key was absent from the JSON or held JSON null.
     */
    public String getApiAssetMax() {
        return apiAssetMax;
    }

    public String getApiAuthorisation() {
        return apiAuthorisation;
    }

    public String getApiAuthorisationUrl() {
        return apiAuthorisationUrl;
    }

    public String getApiMaterial() {
        return apiMaterial;
    }

    public String getApiMaterialUrlItem() {
        return apiMaterialUrlItem;
    }

    public String getApiMaterialUrlStore() {
        return apiMaterialUrlStore;
    }

    public String getApiMaterialUrlUpdate() {
        return apiMaterialUrlUpdate;
    }

    public String getAppDebug() {
        return appDebug;
    }

    public String getAppEnv() {
        return appEnv;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAsset_id_autogenerate() {
        return asset_id_autogenerate;
    }

    public String getCacheDriver() {
        return cacheDriver;
    }

    public String getCaliReminderFrequency() {
        return caliReminderFrequency;
    }

    public String getCopyRight() {
        return copyRight;
    }

    public String getDbConnection() {
        return dbConnection;
    }

    public String getDbDatabase() {
        return dbDatabase;
    }

    public String getDbHost() {
        return dbHost;
    }

    /**
     * The password comes back exactly as parsed or set; this class neither hides nor clears it.
     */
    public String getDbPassword() {
        return dbPassword;
    }

    public String getDbUsername() {
        return dbUsername;
    }

    public String getDefaultCaliFrequency() {
        return defaultCaliFrequency;
    }

    public String getDefaultPmFrequency() {
        return defaultPmFrequency;
    }

    public String getDepreciationStartDate() {
        return depreciationStartDate;
    }

    public String getFacebookCallbackUrl() {
        return facebookCallbackUrl;
    }

    public String getFacebookClientId() {
        return facebookClientId;
    }

    public String getFacebookClientSecret() {
        return facebookClientSecret;
    }

    public String getGoogleplusCallbackUrl() {
        return googleplusCallbackUrl;
    }

    public String getGoogleplusClientId() {
        return googleplusClientId;
    }

    public String getGoogleplusClientSecret() {
        return googleplusClientSecret;
    }

    public String getJwtSecret() {
        return jwtSecret;
    }

    public String getLinkedinCallbackUrl() {
        return linkedinCallbackUrl;
    }

    public String getLinkedinClientId() {
        return linkedinClientId;
    }

    public String getLinkedinClientSecret() {
        return linkedinClientSecret;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public String getMailDriver() {
        return mailDriver;
    }

    public String getMailEncryption() {
        return mailEncryption;
    }

    public String getMailHost() {
        return mailHost;
    }

    public String getMailPassword() {
        return mailPassword;
    }

    /**
     * A caller needing a number must handle null and non-numeric text, for example with
     * Integer.parseInt, which throws NumberFormatException on "" or null.
     */
    public String getMailPort() {
        return mailPort;
    }

    public String getMailUsername() {
        return mailUsername;
    }

    public String getPmReminderFrequency() {
        return pmReminderFrequency;
    }

    public String getQueueDriver() {
        return queueDriver;
    }

    public String getRecaptchaPrivateKey() {
        return recaptchaPrivateKey;
    }

    public String getRecaptchaPublicKey() {
        return recaptchaPublicKey;
    }

    public String getSessionDriver() {
        return sessionDriver;
    }

    public String getTwitterCallbackUrl() {
        return twitterCallbackUrl;
    }

    public String getTwitterClientId() {
        return twitterClientId;
    }

    public String getTwitterClientSecret() {
        return twitterClientSecret;
    }

    /**
     * Returns the stored text unchanged, so code comparing it to a flag value must also allow for
     * null.
     */
    public String getWorkorderenablerealtime() {
        return workorderenablerealtime;
    }

    /**
     * Setters assign without validation or trimming. Passing null clears a value, and Gson with
     * default settings then leaves that key out when serialising.
     */
    public void setApiAssetMax(String apiAssetMax) {
        this.apiAssetMax = apiAssetMax;
    }

    public void setApiAuthorisation(String apiAuthorisation) {
        this.apiAuthorisation = apiAuthorisation;
    }

    public void setApiAuthorisationUrl(String apiAuthorisationUrl) {
        this.apiAuthorisationUrl = apiAuthorisationUrl;
    }

    public void setApiMaterial(String apiMaterial) {
        this.apiMaterial = apiMaterial;
    }

    public void setApiMaterialUrlItem(String apiMaterialUrlItem) {
        this.apiMaterialUrlItem = apiMaterialUrlItem;
    }

    public void setApiMaterialUrlStore(String apiMaterialUrlStore) {
        this.apiMaterialUrlStore = apiMaterialUrlStore;
    }

    public void setApiMaterialUrlUpdate(String apiMaterialUrlUpdate) {
        this.apiMaterialUrlUpdate = apiMaterialUrlUpdate;
    }

    public void setAppDebug(String appDebug) {
        this.appDebug = appDebug;
    }

    public void setAppEnv(String appEnv) {
        this.appEnv = appEnv;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAsset_id_autogenerate(String asset_id_autogenerate) {
        this.asset_id_autogenerate = asset_id_autogenerate;
    }

    public void setCacheDriver(String cacheDriver) {
        this.cacheDriver = cacheDriver;
    }

    public void setCaliReminderFrequency(String caliReminderFrequency) {
        this.caliReminderFrequency = caliReminderFrequency;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public void setDbConnection(String dbConnection) {
        this.dbConnection = dbConnection;
    }

    public void setDbDatabase(String dbDatabase) {
        this.dbDatabase = dbDatabase;
    }

    public void setDbHost(String dbHost) {
        this.dbHost = dbHost;
    }

    /**
     * Replaces only the in-memory value held by this object.
     */
    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public void setDbUsername(String dbUsername) {
        this.dbUsername = dbUsername;
    }

    public void setDefaultCaliFrequency(String defaultCaliFrequency) {
        this.defaultCaliFrequency = defaultCaliFrequency;
    }

    public void setDefaultPmFrequency(String defaultPmFrequency) {
        this.defaultPmFrequency = defaultPmFrequency;
    }

    public void setDepreciationStartDate(String depreciationStartDate) {
        this.depreciationStartDate = depreciationStartDate;
    }

    public void setFacebookCallbackUrl(String facebookCallbackUrl) {
        this.facebookCallbackUrl = facebookCallbackUrl;
    }

    public void setFacebookClientId(String facebookClientId) {
        this.facebookClientId = facebookClientId;
    }

    public void setFacebookClientSecret(String facebookClientSecret) {
        this.facebookClientSecret = facebookClientSecret;
    }

    public void setGoogleplusCallbackUrl(String googleplusCallbackUrl) {
        this.googleplusCallbackUrl = googleplusCallbackUrl;
    }

    public void setGoogleplusClientId(String googleplusClientId) {
        this.googleplusClientId = googleplusClientId;
    }

    public void setGoogleplusClientSecret(String googleplusClientSecret) {
        this.googleplusClientSecret = googleplusClientSecret;
    }

    public void setJwtSecret(String jwtSecret) {
        this.jwtSecret = jwtSecret;
    }

    public void setLinkedinCallbackUrl(String linkedinCallbackUrl) {
        this.linkedinCallbackUrl = linkedinCallbackUrl;
    }

    public void setLinkedinClientId(String linkedinClientId) {
        this.linkedinClientId = linkedinClientId;
    }

    public void setLinkedinClientSecret(String linkedinClientSecret) {
        this.linkedinClientSecret = linkedinClientSecret;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setMailDriver(String mailDriver) {
        this.mailDriver = mailDriver;
    }

    public void setMailEncryption(String mailEncryption) {
        this.mailEncryption = mailEncryption;
    }

    public void setMailHost(String mailHost) {
        this.mailHost = mailHost;
    }

    public void setMailPassword(String mailPassword) {
        this.mailPassword = mailPassword;
    }

    /**
     * Takes the port as a String, so a caller holding an int must convert it; for example,
     * String.valueOf(587) gives "587".
     */
    public void setMailPort(String mailPort) {
        this.mailPort = mailPort;
    }

    public void setMailUsername(String mailUsername) {
        this.mailUsername = mailUsername;
    }

    public void setPmReminderFrequency(String pmReminderFrequency) {
        this.pmReminderFrequency = pmReminderFrequency;
    }

    public void setQueueDriver(String queueDriver) {
        this.queueDriver = queueDriver;
    }

    public void setRecaptchaPrivateKey(String recaptchaPrivateKey) {
        this.recaptchaPrivateKey = recaptchaPrivateKey;
    }

    public void setRecaptchaPublicKey(String recaptchaPublicKey) {
        this.recaptchaPublicKey = recaptchaPublicKey;
    }

    public void setSessionDriver(String sessionDriver) {
        this.sessionDriver = sessionDriver;
    }

    public void setTwitterCallbackUrl(String twitterCallbackUrl) {
        this.twitterCallbackUrl = twitterCallbackUrl;
    }

    public void setTwitterClientId(String twitterClientId) {
        this.twitterClientId = twitterClientId;
    }

    public void setTwitterClientSecret(String twitterClientSecret) {
        this.twitterClientSecret = twitterClientSecret;
    }

    /**
     * Because the fields are private, setters like this one and Gson's reflective filling are the
     * only ways to change a value after construction.
     */
    public void setWorkorderenablerealtime(String workorderenablerealtime) {
        this.workorderenablerealtime = workorderenablerealtime;
    }
}
