package app.datepicker;

import android.widget.TextView;

import h8.l_2;

import i8.h_2;
import i8.j_2;

import t3.c_2;

import w7.o_2;

/**
 * Ignores the clicked TextView and passes the item captured at construction to onClick.
 */
public final class TextViewClickAction extends j_2 implements l_2 {
    public final l_2 onClick;
    public final c_2.a_2 selectedItem;

    public TextViewClickAction(l_2 onClick, c_2.a_2 selectedItem) {
        super(1);
        this.onClick = onClick;
        this.selectedItem = selectedItem;
    }

    @Override // h8.l_2
    public final Object B(Object obj) {
        h_2.g((TextView) obj, "it");
        this.onClick.B(this.selectedItem);
        return o_2.a;
    }
}
