/*
 * Computes a file's MD5 by streaming it through a 1 KB buffer, then renders the digest as
 * upper-case hex.
 */
package org.garlelio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileDigest {

	private static String toHex(final byte [] digest) {
		if (digest == null) {
			return null;
		}

		final String hex = "0123456789ABCDEF";
		final StringBuilder str = new StringBuilder(digest.length * 2);

		for (final byte bt : digest) {
			// Masking before shifting keeps negative bytes from sign-extending; for example byte
			// 0xAB gives index 10 then 11, appending "AB".
			str.append(hex.charAt((bt & 0xF0) >> 4)).append(hex.charAt(bt & 0x0F));
		}

		return str.toString();
	}

	// Returns the upper-case hex MD5 of the file, or null if it is not a regular file.
	public static String md5(final File file) throws IOException, NoSuchAlgorithmException {
		if (!file.isFile()) {
			return null;
		}

		final InputStream in = new FileInputStream(file);
		try {
			final byte [] buf = new byte[1024];

			final MessageDigest md5 = MessageDigest.getInstance("MD5");

			int rb;
			do {
				// Only positive counts are hashed, since read can return 0; the loop stops only at
				// end of stream (-1).
				if ((rb = in.read(buf)) > 0) {
					md5.update(buf, 0, rb);
				}
			} while (rb != -1);

			return toHex(md5.digest());
		} finally {
			in.close();
		}
	}

}
