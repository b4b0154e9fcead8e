/*
 * Tests the Buttons helpers on real JButton objects, using doClick to fire action events
 * synchronously and the clicks list to record which listeners ran.
 */
package com.drarirel.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirel.java.awt.Buttons;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class ButtonsTest
{
    /**
     * JUnit Jupiter creates a new test instance per method by default, so this list starts empty
     * in each test.
     */
    private final List<String> clicks = new ArrayList<String>();

    @Test
    void newButtonCallsItsListener()
    {
        JButton button = Buttons.newButton("OK", event -> clicks.add(event.getActionCommand()));

        button.doClick();

        assertEquals("OK", button.getText());
        assertEquals(List.of("OK"), clicks);
    }

    @Test
    void removedListenersCanBePutBack()
    {
        ActionListener first = event -> clicks.add("first");
        ActionListener second = event -> clicks.add("second");
        JButton button = new JButton();
        button.addActionListener(first);
        button.addActionListener(second);

        ActionListener[] removed = Buttons.removeActionListeners(button);
        button.doClick();

        assertEquals(2, removed.length);
        // A click after removal must record nothing, which shows the listeners were detached and
        // not only copied.
        assertEquals(List.of(), clicks);

        Buttons.addActionListeners(button, removed);
        button.doClick();

        // Listener call order is not asserted; two entries containing both names mean each
        // restored listener ran exactly once.
        assertEquals(2, clicks.size());
        assertTrue(clicks.containsAll(List.of("first", "second")));
    }
}
