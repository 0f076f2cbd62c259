/*
 * Ordered fields feeding one setter call; add appends a field and sets its back-reference, so list
 * order becomes argument order.
 */
package com.miribex.graph;

import java.util.ArrayList;
import java.util.List;

public class TextFieldGroup
{
    private List< TextField > textfields = new ArrayList< TextField >();

    public TextFieldGroup()
    {
        // nothing
    }

    public void add( TextField< ? > textField )
    {
        textfields.add( textField );
        textField.setGroup( this );
    }

    public List< TextField > getTextfields()
    {
        return textfields;
    }
}
