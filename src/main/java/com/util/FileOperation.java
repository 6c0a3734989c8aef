/*
 * Utility helpers for files on Android: reading and writing UTF-8 text, creating directories,
 * deleting files, reading a whole file into bytes, saving a byte array, and copying data into a
 * destination file from app assets, another file or an input stream. The copy methods share one
 * pattern. They check the destination, apply the overlay code, check the parent directory, stream
 * the data through a 5 KB buffer, and close their streams in finally. They return 1 on success, 2
 * when overlay 2 keeps an existing destination, and 0 on an IOException, while RuntimeExceptions
 * from the checks reach the caller.
 */
package com.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;


public class FileOperation {
	/**
	 * Appended after every line by readTxtFile, so a file with lines "a" and "b" yields "a,b,"
	 * with a trailing comma.
	 */
	public static final String SPLITER = ",";
	/**
	 * Reads the file line by line and joins the lines with SPLITER. Line terminators are dropped.
	 * If the path is not an existing regular file, it tries to create an empty file there and
	 * returns "". On an exception it prints the trace and returns whatever lines were gathered
	 * before the failure.
	 */
	public static String readTxtFile(String filePath){
		StringBuffer sb = new StringBuffer();
		InputStreamReader isReader = null;
		BufferedReader bufReader = null;
		try {
			String encoding = "UTF-8";
			File file = new File(filePath);
			if (file.isFile() && file.exists()){
				isReader = new InputStreamReader(new FileInputStream(file), encoding);
				bufReader = new BufferedReader(isReader);
				String lineTxt = null;
				while ((lineTxt = bufReader.readLine()) != null){
					sb.append(lineTxt).append(SPLITER);
				}
			}else{
				// Once the file is created here, later calls find it empty and also return "".
				file.createNewFile();
			}
		} catch (Exception e){
			System.out.println("\u7487\u8bf2\u5f47\u93c2\u56e6\u6b22\u9350\u546d\ue190\u9351\u6d2a\u654a");
			e.printStackTrace();
		} finally {
			if(isReader!=null){
				try {
					isReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Writes each content followed by "\n", so ("x", "y") produces "x\ny\n". Any earlier content
	 * is replaced, because FileOutputStream is opened without append. With no contents, the result
	 * is an empty file.
	 */
	public static void writeTxtFile(String filePath, String... contents){
		StringBuffer sb = new StringBuffer();
		try {
			String encoding = "UTF-8";
			File file = new File(filePath);
			// Creating the file first lets the isFile check below pass for a new path. If the path
			// names a directory, createNewFile does nothing and the else branch runs instead.
			file.createNewFile();
			if (file.isFile() && file.exists()){
				OutputStreamWriter write = new OutputStreamWriter(new FileOutputStream(file), encoding);
				BufferedWriter writer = new BufferedWriter(write);
				for (String content : contents) {
					writer.write(content + "\n");
				}
				
				writer.flush();
				writer.close();
				write.close();
			}else{
				System.out.println("\u93b5\u53e5\u7b09\u9352\u7248\u5bda\u7039\u6c31\u6b91\u93c2\u56e6\u6b22");
			}
		} catch (Exception e){
			System.out.println("\u7487\u8bf2\u5f47\u93c2\u56e6\u6b22\u9350\u546d\ue190\u9351\u6d2a\u654a");
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false if anything already exists at the path, even an existing directory. Otherwise
	 * it returns the result of mkdirs, which also creates missing parent directories.
	 */
	public static boolean createDir(String destDirName) {
		File dir = new File(destDirName);
		if (dir.exists()) {
			return false;
		}
		return dir.mkdirs();
	}

	// overlay: 1 replaces an existing destination, 2 keeps it and returns 2
	public static int copyFile(Context mContex,String folderName,String sourceName, String destName, int overlay)
			throws IOException {

		// Here sourceName is not opened as a file path: it only forms the asset name built below.
		InputStream sourceStream = null;
		FileOutputStream destStream = null;
		File sourceFile = new File(sourceName);
		File destFile = new File(destName);
		BufferedInputStream source = null;
		BufferedOutputStream output = null;
		int returnCode = 0;
		byte[] buffer = new byte[5 * 1024];
		try {
			if (destFile.exists()) {
				if (!destFile.isFile()) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "is not a file.");
				}
				// Overlay 1 deletes the existing file, and overlay 2 returns at once without
				// touching it. Any other value falls through and overwrites the file, because
				// FileOutputStream truncates it.
				if (overlay == 1) {
					destFile.delete();
					returnCode = 1;
				} else {

					if (overlay == 2) {
						return 2;
					}
				}
			} else {
				// A missing parent directory is created with mkdirs. If it still does not exist or
				// cannot be written, a RuntimeException is thrown, which is not caught by the
				// IOException handler.
				File parentDir = new File(destFile.getParent());
				if (parentDir.exists() == false) {
					parentDir.mkdirs();
					if(parentDir.exists()==false){
					throw new RuntimeException("FileCopy: destination"
							+ destName + "directory doesn't exist.");
					}
				}
				if (!parentDir.canWrite()) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "is unwriteable.");
				}
			}
			// For folderName "icons" and sourceName "a", this opens the asset "icons/a.png", since
			// File.separator is "/" on Android.
			String newfilename=folderName+File.separator+sourceName+".png";
			
			sourceStream = mContex.getAssets().open(newfilename);
			source = new BufferedInputStream(sourceStream);
			destStream = new FileOutputStream(destFile);
			output = new BufferedOutputStream(destStream);
			int bytesRead = 0;
			// Copies in chunks of at most 5120 bytes. A 12288-byte asset takes three reads of
			// 5120, 5120 and 2048 bytes, then read returns -1.
			while ((bytesRead = source.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}
			returnCode = 1;
		} catch (IOException e) {
			// An IOException, such as a missing asset, turns into return code 0. The finally block
			// still closes whatever was opened.
			returnCode = 0;
			e.printStackTrace();
		} finally {
			// Only streams that were actually opened are closed. Output is flushed before close so
			// buffered bytes reach the file.
			if (sourceStream != null) {
				source.close();
				sourceStream.close();
			}
			if (destStream != null) {
				output.flush();
				output.close();
				destStream.flush();
				destStream.close();
			}
		}
		return returnCode;
	}

	/**
	 * Replaces any existing regular file at destName and creates missing parent directories. It
	 * then writes the entire buffer in one call. It returns 1 on success and 0 if an IOException
	 * is caught.
	 */
	public  static int saveFile(byte[] buffer, String destName)
			throws IOException {
		File destFile = new File(destName);
		FileOutputStream destStream = null;
		BufferedOutputStream output = null;
		int returnCode = 0;
		try {
			if (destFile.exists() && destFile.isFile()) {
				
					destFile.delete();
				
			}  
				File parentDir = new File(destFile.getParent());
				if (parentDir.exists() == false) {
					parentDir.mkdirs();
				}
			
			destStream = new FileOutputStream(destFile);
			output = new BufferedOutputStream(destStream);
			int bytesRead = buffer.length;
			 output.write(buffer, 0, bytesRead);
			returnCode = 1;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (destStream != null) {
				output.flush();
				output.close();
				destStream.flush();
				destStream.close();
			}
		}
		return returnCode;
	}

	/**
	 * Unlike the asset version, this checks that the source exists, is a regular file and is
	 * readable. It requires the destination's parent directory to exist already instead of
	 * creating it.
	 */
	public int copyFile(String sourceName, String destName, int overlay)
			throws IOException {

		InputStream sourceStream = null;
		FileOutputStream destStream = null;
		File sourceFile = new File(sourceName);
		File destFile = new File(destName);
		BufferedInputStream source = null;
		BufferedOutputStream output = null;
		int returnCode = 0;
		byte[] buffer = new byte[5 * 1024];
		try {

			if (!sourceFile.exists() || !sourceFile.isFile()) {
				throw new RuntimeException("FileCopy: no such source file:"
						+ sourceName);
			}
			if (!sourceFile.canRead()) {
				throw new RuntimeException("FileCopy: source file" + sourceName
						+ "is unreadable");
			}

			if (destFile.exists()) {
				if (!destFile.isFile()) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "is not a file.");
				}
				if (overlay == 1) {
					destFile.delete();
					returnCode = 1;
				} else {
					if (overlay == 2) {
						return 2;
					}
				}
			} else {
				File parentDir = new File(destFile.getParent());
				if (parentDir.exists() == false) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "directory doesn't exist.");
				}
				if (!parentDir.canWrite()) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "is unwriteable.");
				}
			}
			sourceStream = new FileInputStream(sourceFile);
			source = new BufferedInputStream(sourceStream);
			destStream = new FileOutputStream(destFile);
			output = new BufferedOutputStream(destStream);
			int bytesRead = 0;
			while ((bytesRead = source.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}
			returnCode = 1;
		} catch (IOException e) {
			returnCode = 0;
			e.printStackTrace();
		} finally {
			if (sourceStream != null) {
				source.close();
				sourceStream.close();
			}
			if (destStream != null) {
				output.flush();
				output.close();
				destStream.flush();
				destStream.close();
			}
		}
		return returnCode;
	}

	// The given input stream is left open for the caller.
	public int copyFile(InputStream sourceStream, String destName, int overlay)
			throws IOException {

		FileOutputStream destStream = null;
		File destFile = new File(destName);
		BufferedInputStream source = null;
		BufferedOutputStream output = null;
		int returnCode = 0;
		byte[] buffer = new byte[5 * 1024];
		try {

			// The destination checks and overlay handling here are the same as in the file-to-file
			// copy.
			if (destFile.exists()) {
				if (!destFile.isFile()) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "is not a file.");
				}
				if (overlay == 1) {
					destFile.delete();
					returnCode = 1;
				} else {
					if (overlay == 2) {
						return 2;
					}
				}
			} else {
				File parentDir = new File(destFile.getParent());
				if (parentDir.exists() == false) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "directory doesn't exist.");
				}
				if (!parentDir.canWrite()) {
					throw new RuntimeException("FileCopy: destination"
							+ destName + "is unwriteable.");
				}
			}
			// Reading until -1 consumes the caller's stream to its end. Only the destination
			// streams are closed in finally.
			source = new BufferedInputStream(sourceStream);
			destStream = new FileOutputStream(destFile);
			output = new BufferedOutputStream(destStream);
			int bytesRead = 0;
			while ((bytesRead = source.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}
			returnCode = 1;
		} catch (IOException e) {
			returnCode = 0;
			e.printStackTrace();
		} finally {
			if (destStream != null) {
				output.flush();
				output.close();
				destStream.flush();
				destStream.close();
			}
		}
		return returnCode;
	}

	/**
	 * Does nothing when the path does not exist. The boolean from delete is not checked, so a
	 * directory that still holds entries stays in place with no signal to the caller.
	 */
	public static void deleteFile(String filepath) {
		try {
			File file = new File(filepath);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Checks that the path is a readable regular file, and throws RuntimeException if not. It then
	 * sizes a byte array from the file length cast to int and fills it with a single read call. If
	 * an IOException is caught before the array is allocated, it returns null.
	 */
	public static byte[] readFile(String filepath) throws IOException {

		InputStream sourceStream = null;
		File sourceFile = new File(filepath);
		BufferedInputStream source = null;
		byte[] imgByte = null;
		try {

			if (!sourceFile.exists() || !sourceFile.isFile()) {
				throw new RuntimeException("FileCopy: no such source file:"
						+ filepath);
			}
			if (!sourceFile.canRead()) {
				throw new RuntimeException("FileCopy: source file" + filepath
						+ "is unreadable");
			}

			sourceStream = new FileInputStream(sourceFile);
			source = new BufferedInputStream(sourceStream);
			imgByte = new byte[(int) sourceFile.length()];
			source.read(imgByte, 0, (int) sourceFile.length());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (sourceStream != null) {
				source.close();
				sourceStream.close();
			}

		}
		return imgByte;
	}
}
