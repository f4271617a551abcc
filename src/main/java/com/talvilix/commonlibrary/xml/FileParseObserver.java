/*
 * Callbacks reporting whether parsing the file at a URL succeeded or failed.
 */
package com.talvilix.commonlibrary.xml;

public interface FileParseObserver {
	void handleFileParsed(String url);

	void handleFileParseError(String url, Exception exception);
}
