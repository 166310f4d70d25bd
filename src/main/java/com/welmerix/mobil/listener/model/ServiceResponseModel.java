package com.welmerix.mobil.listener.model;

/**
 * Holds a reply body as compact JSON text; model stays null when the body could not be parsed.
 */
public class ServiceResponseModel {

    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
