/*
 * Event type with no fields; only its class identifies it.
 */
package com.lannotia.lannotia360.event;

public class RefreshMainEvent {

}
