package com.jalrafen;

/**
 * Constants copies BASE_URL into its URLs once, when Constants first loads.
 */
public class Finals {

    /**
     * Базовый адрес для взаимодействия с сервером.
     */
    public static String BASE_URL = "https://api.coffee-app.example";
}
