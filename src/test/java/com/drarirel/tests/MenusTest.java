/*
 * Tests that Menus.findMenuItem returns the popup item whose text contains the search text in any
 * case, passes over separators, and throws when nothing matches.
 */
package com.drarirel.tests;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarirel.java.awt.Menus;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

class MenusTest
{
    @Test
    void findsItemByTextIgnoringCaseAndSkipsSeparators()
    {
        JPopupMenu popup = new JPopupMenu();
        JMenuItem open = popup.add("Open File");
        popup.addSeparator();
        JMenuItem save = popup.add("Save As");

        assertSame(save, Menus.findMenuItem(popup, "Save"));
        assertSame(save, Menus.findMenuItem(popup, "AS"));
        assertSame(open, Menus.findMenuItem(popup, "file"));
        // No item contains "Print", so an exception is expected instead of a null result.
        assertThrows(RuntimeException.class, () -> Menus.findMenuItem(popup, "Print"));
    }
}
