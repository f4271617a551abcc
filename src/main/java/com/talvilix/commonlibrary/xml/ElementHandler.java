/*
 * Routes SAX events through a tree of handlers, each bound to one element name. A handler waits at
 * depth 0 for its element and then counts depth inside it. While a child handler is active, every
 * start, end and characters event goes to that child, which is dropped once its own depth falls
 * back to 0. Text is gathered only at depth 1, so text inside skipped children is lost. When the
 * element closes, handleCharacterData runs before handleEndElement.
 */
package com.talvilix.commonlibrary.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles one element by name. Its sub-handlers take the direct children of that element with
 * their names; any other element is passed over with everything it holds.
 */
public class ElementHandler extends DefaultHandler {
	private String mElementName;
	/**
	 * Keyed by element name, so adding two handlers with the same name keeps only the last one.
	 */
	private Map<String, ElementHandler> mSubElementHandlers = new HashMap<String, ElementHandler>();
	private ElementHandler mActiveHandler;
	/**
	 * 0 until the element starts; then 1 for the element itself, plus one for each open descendant
	 * that no sub-handler matched.
	 */
	private int mDepth;
	private Attributes mAttributes;
	private StringBuilder mCharacterData;

	public ElementHandler(String elementName) {
		mElementName = elementName;
	}

	public void addSubElementHandler(ElementHandler handler) {
		mSubElementHandlers.put(handler.mElementName, handler);
	}

	public void handleStartElement() throws SAXException {

	}

	public void handleEndElement() throws SAXException {

	}

	public void handleCharacterData(String value) throws SAXException {

	}

	public String getStringAttribute(String name) {
		// Only valid after this element has started, because mAttributes is null before then; a
		// missing attribute gives null.
		return mAttributes.getValue(name);
	}

	public int getIntegerAttribute(String name) {
		// A missing or non-numeric attribute makes parseInt throw NumberFormatException.
		return Integer.parseInt(getStringAttribute(name));
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		if (mActiveHandler != null) {
			mActiveHandler.startElement(uri, localName, qName, attributes);
		} else if (mDepth == 0) {
			// Only qName is compared; any other element at depth 0 is ignored until this one
			// appears.
			if (qName.equals(mElementName)) {
				mDepth = 1;
				// Copied because SAX attributes are only valid during the startElement call.
				mAttributes = new AttributesImpl(attributes);
				mCharacterData = new StringBuilder();
				handleStartElement();
			}
		} else if (mDepth == 1 && mSubElementHandlers.containsKey(qName)) {
			mActiveHandler = mSubElementHandlers.get(qName);
			mActiveHandler.startElement(uri, localName, qName, attributes);
		} else {
			mDepth++;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (mActiveHandler != null) {
			mActiveHandler.endElement(uri, localName, qName);
			// A depth back at 0 means the child's own element has just closed.
			if (mActiveHandler.mDepth == 0) {
				mActiveHandler = null;
			}
		} else if (mDepth > 0) {
			mDepth--;
			if (mDepth == 0) {
				handleCharacterData(mCharacterData.toString());
				handleEndElement();
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (mActiveHandler != null) {
			mActiveHandler.characters(ch, start, length);
		} else if (mDepth == 1) {
			mCharacterData.append(ch, start, length);
		}
	}
}
