/*
 * Plain mutable holder for one promoted app's name, image address, link address and primary flag,
 * filled through its setters.
 */
package com.obmenia.background_changer;

/**
 * One app of the cross-promotion list.
 */
public class AppModel {
    private String appName;
    private String appImage;
    private String appUrl;
    /**
     * Stays false unless set; in WSGetAppsTest an is_primary of "1" reads as true and "0" as
     * false.
     */
    private boolean primary;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
}
