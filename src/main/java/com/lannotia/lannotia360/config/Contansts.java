/*
 * Empty interface with no constants or methods declared.
 */
package com.lannotia.lannotia360.config;

public interface Contansts {

}
