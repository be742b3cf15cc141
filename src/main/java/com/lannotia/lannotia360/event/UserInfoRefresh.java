/*
 * Event class with no fields or methods; its type alone carries meaning.
 */
package com.lannotia.lannotia360.event;

public class UserInfoRefresh {

}
