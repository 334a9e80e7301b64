/*
 * Wraps a single string, setpass, which getPassword returns and setTasknmae replaces, returning
 * the same object so that calls can chain.
 */
package com.lorsarix.lorsarix.Model;

public class SetModel
{
    String setpass;

    public SetModel(String setpass) {
        this.setpass = setpass;
    }

    @Override
    public String toString() {
        return "SetModel{" +
                "setpass='" + setpass + '\'' +
                '}';
    }

    public String getPassword() {
        return setpass;
    }

    public SetModel setTasknmae(String setpass) {
        this.setpass = setpass;
        return this;
    }
}
