package com.lorsarix.lorsarix.Model;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

/**
 * One extra parameter of a utility reading and the input views built for it.
 */
public class ExtraReadingParameter_Model {
    private String id;
    private int required;
    private String name;
    private String inputType;
    private EditText editTexxt;
    private TextView textView;
    private List<RadioButton> radio_options;
    private List<CheckBox> checkbox_options;

    public String getId() {
        return id;
    }

    public int getRequired() {
        return required;
    }

    public String getName() {
        return name;
    }

    public String getInputType() {
        return inputType;
    }

    public EditText getEditTexxt() {
        return editTexxt;
    }

    public TextView getTextView() {
        return textView;
    }

    public List<RadioButton> getRadio_options() {
        return radio_options;
    }

    public List<CheckBox> getCheckbox_options() {
        return checkbox_options;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setEditTexxt(EditText editTexxt) {
        this.editTexxt = editTexxt;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setRadio_options(List<RadioButton> radio_options) {
        this.radio_options = radio_options;
    }

    public void setCheckbox_options(List<CheckBox> checkbox_options) {
        this.checkbox_options = checkbox_options;
    }
}
