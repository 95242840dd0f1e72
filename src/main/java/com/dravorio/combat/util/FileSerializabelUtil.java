/*
 * Saves one object by Java serialization to a named file in a folder and reads it back, closing
 * the stream even when writing or reading throws.
 */
package com.dravorio.combat.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileSerializabelUtil {

	public static void SaveObject(String dir, String name, Object object) throws IOException {
		// The folder must already exist; any file of the same name is replaced.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, name)));
		try {
			out.writeObject(object);
		} finally {
			out.close();
		}
	}

	/**
	 * 读出保存的对象，没有文件时为null
	 */
	public static Object ReadObject(String dir, String name) throws IOException, ClassNotFoundException {
		File file = new File(dir, name);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
