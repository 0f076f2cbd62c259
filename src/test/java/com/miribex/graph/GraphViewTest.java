/*
 * Runs GraphView under Robolectric on a plain bean, checking that getter values appear in one
 * label and that each setter gets a row whose text field writes into the bean. field finds a
 * setter's row by the tag on the row's first child, which holds the setter's signature, and
 * returns the EditText beside it. The test also checks that findActor returns null for an unknown
 * name, and that a field refuses text the setter's type cannot take.
 */
package com.miribex.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.miribex.graph.backends.android.AndroidView;
import com.miribex.graph.backends.android.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphViewTest {

    /**
     * The field defaults give the values, ann and 3, that the getter label must show.
     */
    public static class Bean {
        private String name = "ann";
        private int age = 3;

        public String getName() { return name; }
        public int getAge() { return age; }
        public void setName(String name) { this.name = name; }
        public void setAge(int age) { this.age = age; }
    }

    /** The EditText in the row whose label is named after the setter. */
    private static EditText field(ViewGroup rows, String setter) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) rows.getChildAt(i);
                // In each row, child 0 carries the signature tag and child 1 is the text field.
                if (setter.equals(row.getChildAt(0).getTag())) return (EditText) row.getChildAt(1);
            }
        }
        throw new AssertionError("no row " + setter);
    }

    @Test
    public void showsGettersAndCallsSetters() {
        // The Android backend reads its Context from this static field, so it has to be set before
        // any view is built.
        ContextProvider.context = RuntimeEnvironment.getApplication();
        Bean bean = new Bean();
        GraphView<Bean> view = new GraphView<Bean>(bean, new MethodSupplierImpl<Bean>(), null);

        // The label holds one name : value line for each getter.
        String getters = ((Label) ((Group) view.getGroup()).findActor("getableMethodLabel")).getText();
        assertTrue(getters, getters.contains("getName : ann\n"));
        assertTrue(getters, getters.contains("getAge : 3\n"));
        // the setter rows have no name, and a name that no child has is not found
        assertNull(((Group) view.getGroup()).findActor("none"));
        HorizontalGroup row = HorizontalGroup.getInstance();
        row.add(Label.getInstance());
        assertNull(row.findActor("none"));

        // On Android the group is an AndroidView that wraps a ViewGroup whose children are the
        // rows.
        ViewGroup rows = (ViewGroup) ((AndroidView) view.getGroup()).getView();
        EditText age = field(rows, "setAge(int)");
        // Setting the text is enough: the text 12 is parsed as an int and passed to setAge with no
        // further call.
        age.setText("12");
        assertEquals(12, bean.getAge());
        field(rows, "setName(java.lang.String)").setText("bob");
        assertEquals("bob", bean.getName());

        // an invalid character is refused: field and object stay as they were
        age.append("a");
        // Appending a would give 12a, which is not an int, so the text stays 12.
        assertEquals("12", age.getText().toString());
        assertEquals(12, bean.getAge());
    }
}
