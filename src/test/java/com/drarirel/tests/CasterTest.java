/*
 * Tests Caster's is-checks and as-casts on DOM nodes, AWT events, Swing menu items and layout
 * constraints. Each as-method must return the very object it was given and throw
 * ClassCastException for a wrong type. Each is-method must answer false for another type and for
 * null.
 */
package com.drarirel.tests;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirel.Caster;
import com.drarirel.layout.percent.Constraint;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class CasterTest
{
	@Test
	void checksAndCastsDomNodes() throws Exception
	{
		// Parses a one-element document, so the root is an Element and its first child is the Text
		// node holding "text".
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream("<a>text</a>".getBytes("UTF-8"))).getDocumentElement();
		Node child = root.getFirstChild();

		assertTrue(Caster.isElement(root));
		assertTrue(Caster.isText(child));
		assertFalse(Caster.isElement(null));
		assertSame(root, Caster.asElement(root));
		assertSame(child, Caster.asText(child));
		// A Text node is not an Element, so the cast must fail instead of returning null.
		assertThrows(ClassCastException.class, () -> Caster.asElement(child));
	}

	@Test
	void checksAndCastsEventsAndMenuItems()
	{
		JButton button = new JButton();
		KeyEvent key = new KeyEvent(button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a');
		JMenuItem item = new JMenuItem("Open");

		assertTrue(Caster.isKeyEvent(key));
		// An ActionEvent is also an AWTEvent, yet it must not count as a KeyEvent.
		assertFalse(Caster.isKeyEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "go")));
		assertSame(key, Caster.asKeyEvent(key));
		assertSame(item, Caster.asJMenuItem(item));
		// JButton and JMenuItem both extend AbstractButton, but a button must still be refused.
		assertThrows(ClassCastException.class, () -> Caster.asJMenuItem(button));
	}

	@Test
	void castsConstraints()
	{
		Constraint constraint = new Constraint();

		assertSame(constraint, Caster.asConstraint(constraint));
		assertThrows(ClassCastException.class, () -> Caster.asConstraint("x"));
	}
}
