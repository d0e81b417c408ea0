/*
 * Keeps every entry in an in-memory map from alias to KeyEntry, which the query and setter methods
 * read and change directly. engineLoad clears the map, decrypts the whole input through
 * SkbKeyStoreCipher into memory, checks a one-byte version, then reads an int count followed by
 * that many serialized entries. engineStore writes the same layout to a buffer and encrypts it to
 * the output with the given password. Certificate entries and key entries share the KeyEntry type
 * and are told apart by isCert.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.provider.Helpers.SkbInputStream;
import com.selrifen.skb.provider.Helpers.SkbOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of KeyStoreSpi used to store private keys and
 * certificates. Key store data is encrypted and decrypted through
 * SkbKeyStoreCipher with the password given to store or load. A SkbKeyStore
 * can store either private keys or certificates depending on the method used
 * to add an object.
 */
public class SkbKeyStoreSpi extends KeyStoreSpi {

	/**
	 * Written as the first byte of the decrypted data; engineLoad rejects any other value with an
	 * IOException, so a change to the entry format needs a new value here.
	 */
	private final static int KEY_STORE_DATA_VERSION = 1;

	/**
	 * Keyed by alias, so a second entry with the same alias replaces the first, both when loading
	 * and when setting.
	 */
	private final Map<String, KeyEntry> entries;

	public SkbKeyStoreSpi() {
		entries = new HashMap<String, KeyEntry>();
	}

	@Override
	public Enumeration<String> engineAliases() {
		return Collections.enumeration(this.entries.keySet());
	}

	@Override
	public boolean engineContainsAlias(String alias) {
		return this.entries.containsKey(alias);
	}

	@Override
	public void engineDeleteEntry(String alias) {
		this.entries.remove(alias);
	}

	@Override
	public Certificate engineGetCertificate(String alias) {
		// Yields the first element of the chain, or null when the alias is absent or the chain is
		// null or empty.
		Certificate[] certs = engineGetCertificateChain(alias);
		if (certs != null) {
			if (certs.length != 0) {
				return certs[0];
			}
		}
		return null;
	}

	@Override
	public String engineGetCertificateAlias(Certificate cert) {
		// Linear scan comparing cert with each alias's leading certificate; with HashMap ordering,
		// which alias is returned when several match is unspecified.
		for (String key : this.entries.keySet()) {
			Certificate mc = this.engineGetCertificate(key);
			if (cert.equals(mc)) {
				return key;
			}
		}
		return null;
	}

	@Override
	public Certificate[] engineGetCertificateChain(String alias) {
		KeyEntry entry = this.entries.get(alias);
		if (entry == null) {
			return null;
		}
		return entry.getCertificateChain();
	}

	@Override
	public Date engineGetCreationDate(String alias) {
		KeyEntry entry = this.entries.get(alias);
		if (entry == null) {
			return null;
		}
		return entry.creationDate;
	}

	@Override
	public Key engineGetKey(String alias, char[] password)
			throws UnrecoverableKeyException {
		KeyEntry entry = this.entries.get(alias);
		if (entry == null) {
			return null;
		}
		try {
			// Any exception from getKey is rethrown as UnrecoverableKeyException with the same
			// message.
			return entry.getKey(password);
		} catch (Exception e) {
			UnrecoverableKeyException err = new UnrecoverableKeyException(
					e.getMessage());
			throw err;
		}
	}

	@Override
	public boolean engineIsCertificateEntry(String alias) {
		KeyEntry entry = this.entries.get(alias);
		return entry != null && entry.isCert();
	}

	@Override
	public boolean engineIsKeyEntry(String alias) {
		KeyEntry entry = this.entries.get(alias);
		return entry != null && !entry.isCert();
	}

	@Override
	public void engineLoad(InputStream stream, char[] password)
			throws IOException, NoSuchAlgorithmException, CertificateException {
		// Clearing before the null check means a null stream leaves an empty store.
		entries.clear();
		if (stream == null) {
			return;
		}
		ByteArrayOutputStream decryptedStream = new ByteArrayOutputStream();
		// The whole input is decrypted into memory before any parsing starts.
		SkbKeyStoreCipher.decryptToStream(stream, decryptedStream, password);
		SkbInputStream dataStream = new SkbInputStream(decryptedStream);

		int version = dataStream.readByte();
		if (version != KEY_STORE_DATA_VERSION) {
			throw new IOException("Unsupported key store version: "
					+ version);
		}

		int count = dataStream.readInt();
		for (int i = 0; i < count; i++) {
			// Each KeyEntry reads its own fields from the shared stream, so entries must be read
			// in the order they were written.
			KeyEntry entry = new KeyEntry(dataStream);
			entries.put(entry.alias, entry);
		}
	}

	@Override
	public void engineSetCertificateEntry(String alias, Certificate certificate)
			throws KeyStoreException {
		if (certificate == null) {
			throw new KeyStoreException("Null certificate");
		}
		Certificate[] an = new Certificate[] { certificate };
		// An existing alias keeps its entry and only has its certificate path replaced by the
		// one-element chain; a new alias gets a fresh certificate entry.
		KeyEntry entry = this.entries.get(alias);
		if (entry == null) {
			entries.put(alias, new KeyEntry(alias, an));
		} else {
			entry.updateCertPath(an);
		}
	}

	@Override
	public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
			throws KeyStoreException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void engineSetKeyEntry(String alias, Key key, char[] password,
			Certificate[] chain) throws KeyStoreException {
		// Replaces whatever entry the alias held before, whether a certificate or a key.
		entries.put(alias, new KeyEntry(alias, key, password, chain));
	}

	@Override
	public int engineSize() {
		return entries.size();
	}

	@Override
	public void engineStore(OutputStream stream, char[] password)
			throws IOException, NoSuchAlgorithmException, CertificateException {
		SkbOutputStream dataStream = new SkbOutputStream(
				new ByteArrayOutputStream());

		// Written in the order engineLoad reads: version byte, entry count, then each entry.
		dataStream.writeByte(KEY_STORE_DATA_VERSION);
		dataStream.writeInt(this.entries.size());

		for (KeyEntry entry : entries.values()) {
			entry.toStream(dataStream);
		}

		// The plaintext is encrypted into stream only after every entry has been buffered.
		SkbKeyStoreCipher.encryptToStream(dataStream.getByteInputStream(),
				stream, password);
	}
}
