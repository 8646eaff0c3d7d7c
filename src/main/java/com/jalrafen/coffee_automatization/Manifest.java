package com.jalrafen.coffee_automatization;

/**
 * Permission names are prefixed with the application id, com.jalrafen.viver.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.jalrafen.viver.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.jalrafen.viver.permission.MAPS_RECEIVE";
  }
}
