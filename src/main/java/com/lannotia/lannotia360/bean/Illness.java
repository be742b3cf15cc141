/*
 * Carries one illness entry: a code, a display name and a numeric value kept as a double, each
 * with a getter and setter.
 */
package com.lannotia.lannotia360.bean;

/**
 * 疾病：编码、名称和患病数
 */
public class Illness {

    private String Code;
    private String Name;
    private double Value;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        Value = value;
    }
}
