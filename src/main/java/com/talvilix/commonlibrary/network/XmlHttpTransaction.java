/*
 * Runs a SAX parse of a local input stream through the ElementHandler set beforehand, then calls
 * one of the two abstract callbacks: transactionError with the thrown exception, or
 * transactionCompleted with HTTP 200 once parsing finishes.
 */
package com.talvilix.commonlibrary.network;

import android.content.Context;

import com.talvilix.commonlibrary.xml.ElementHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.xml.parsers.SAXParserFactory;

/**
 * Parses an XML stream through an ElementHandler tree and reports the outcome to the subclass.
 */
public abstract class XmlHttpTransaction {
	private ElementHandler mXmlHandler;

	public XmlHttpTransaction(Context context) {

	}

	public void setXmlHandler(ElementHandler handler) {
		mXmlHandler = handler;
	}

	public void startLocalTransaction(InputStream in) {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, mXmlHandler);
		} catch (Exception e) {
			transactionError(e);
			// Returning here keeps a failed parse from also being reported as completed.
			return;
		}
		// The input is a local stream with no HTTP response, so the status passed on is always
		// 200.
		transactionCompleted(HttpURLConnection.HTTP_OK);
	}

	protected abstract void transactionCompleted(int statusCode);

	protected abstract void transactionError(Exception exception);
}
