/*
 * Lets a model supply a display label and an identifying code through one shared contract.
 */
package com.solteria.valyou.domain.models;

public interface DisplayableInterface {

    String getDisplayName();

    String getIdCode();
}
