/*
 * Parses XML from a local input stream through an XmlHttpTransaction and reports the result to a
 * FileParseObserver. getInstance lazily creates the single shared instance. performTransaction
 * attaches the given element handler and starts the local transaction.
 */
package com.talvilix.diet.controller;

import android.content.Context;

import com.talvilix.commonlibrary.network.XmlHttpTransaction;
import com.talvilix.commonlibrary.xml.ElementHandler;
import com.talvilix.commonlibrary.xml.FileParseObserver;

import java.io.InputStream;

public class AppController {
	private static AppController mInstance = null;

	private AppController() {

	}

	public static AppController getInstance() {
		if (mInstance == null) {
			mInstance = new AppController();
		}
		return mInstance;
	}

	public XmlHttpTransaction performTransaction(Context context, final FileParseObserver observer, InputStream in,
			ElementHandler parser) throws Exception {
		XmlHttpTransaction transaction = new XmlHttpTransaction(context) {

			@Override
			protected void transactionCompleted(int statusCode) {
				// The status code is dropped. The observer receives an empty string in place of a
				// URL, because the data comes from a stream and not from a request.
				observer.handleFileParsed("");
			}

			@Override
			protected void transactionError(Exception exception) {
				observer.handleFileParseError("", exception);
			}
		};
		transaction.setXmlHandler(parser);

		transaction.startLocalTransaction(in);

		return transaction;
	}
}
