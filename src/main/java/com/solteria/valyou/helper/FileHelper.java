/*
 * Manages the app's files on external storage: it creates uniquely named image files in a public
 * or hidden folder, collects image files from a directory tree, deletes files and folders, writes
 * and reads text files, and turns a comma-separated raw resource into a typed list through Gson.
 * The folder names are shared static state, so init must run before generateFile,
 * generatePrivateFile or writeToFile for those to use the configured folder. The delete, write and
 * read operations are RxJava Completables or Observables and do their work only when subscribed.
 */
package com.solteria.valyou.helper;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.RawRes;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FileHelper {
    /**
     * Folder names are relative to external storage. init replaces both and makes the private
     * folder a dot-prefixed subfolder of the main one, so init("shop") gives "shop" and
     * "shop/.hidden".
     */
    private static String folderName = "my_app";
    private static String privateFolderName = ".my_app";

    public static void init(String folderName) {
        FileHelper.folderName = folderName;
        privateFolderName = folderName + "/.hidden";
    }

    private static String getJpgImagePath(String fileName) {
        return fileName + ".jpg";
    }

    /**
     * Names look like "IMG-<current millis>.jpg", so two calls in the same millisecond return the
     * same name.
     */
    public static String generateFileName() {
        return getJpgImagePath("IMG-" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Creates the folder if it is missing, and a new empty file in it: a name already taken (by a
     * file made in the same millisecond) moves on to the next millisecond's. A failure in
     * createNewFile is only printed, and the File is returned either way.
     */
    private static File commonGenerateFile(String externalFolder) {
        File baseFolder = new File(android.os.Environment.getExternalStorageDirectory(), externalFolder);
        if (!baseFolder.exists()) {
            baseFolder.mkdirs();
        }

        File fileObj = new File(baseFolder.getAbsolutePath() + "/" + generateFileName());

        try {
            // Each retry name is counted up from a fresh clock reading plus one, so it is always
            // later than the first name's millisecond. If the folder couldn't be created,
            // createNewFile throws, and the File is returned without having been created.
            for (long next = System.currentTimeMillis() + 1; !fileObj.createNewFile(); next++) {
                fileObj = new File(baseFolder, getJpgImagePath("IMG-" + next));
            }
        } catch (IOException e) {
            e.printStackTrace();

        }

        return fileObj;
    }

    public static File generatePrivateFile() {
        return commonGenerateFile(privateFolderName);
    }

    public static File generateFile() {
        return commonGenerateFile(folderName);
    }

    public static boolean exists(String file) {
        File f = new File(file);
        return f.exists();
    }

    /**
     * Walks parentDir depth first and collects files ending in .png, .jpg, .jpeg or .gif. The
     * match is case-sensitive, so "A.JPG" is skipped, and a path that isn't a readable directory
     * gives an empty list.
     */
    public static List<File> getFiles(File parentDir) {
        List<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(getFiles(file));
                } else {
                    if (file.getName().endsWith(".png") ||
                            file.getName().endsWith(".jpg") ||
                            file.getName().endsWith(".jpeg") ||
                            file.getName().endsWith(".gif")) {
                        inFiles.add(file);
                    }
                }
            }
        }
        return inFiles;
    }

    public static String getInternalDirectoryPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getSDcardDirectoryPath() {
        // Returns null when the environment variable is not set.
        return System.getenv("SECONDARY_STORAGE");
    }

    public static String getMimeType(String url) {
        // Returns the extension MimeTypeMap finds, for example "jpg" for "photos/a.jpg".
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    public static void deleteFile(String fPath) {
        File file = new File(fPath);
        // The boolean result is dropped, so a missing or undeletable file goes unnoticed.
        file.delete();
    }

    // Delete Folder by id
    public static Completable deleteFolderById(String userId) {
        // RxJava's create forwards anything thrown inside the lambda to onError.
        return Completable.create(emitter -> {
            File dir = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/koyo_img/" + userId + "/");
            deleteRecursive(dir);
            emitter.onComplete();
        });
    }

    // Delete Root Folder
    public static Completable deleteRootFolder() {
        return Completable.create(emitter -> {
            File dir = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/.valyou_img/");
            deleteRecursive(dir);
            emitter.onComplete();
        });
    }

    // Delete Folder
    public static Completable deleteFolder(String parentFolderName) {
        return Completable.create(emitter -> {
            try {
                File fileOrDirectory = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/" + parentFolderName);
                // deleteRecursive reports no failures, so onComplete fires even if some entries
                // remain. Only thrown exceptions reach onError.
                deleteRecursive(fileOrDirectory);
                emitter.onComplete();
                Logger.d(fileOrDirectory.getAbsolutePath() + " => deleted!");
            } catch (Exception e) {
                Logger.d("Failed to delete folder=> ");
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    // Delete Folder
    public static Completable deleteFolderByType(String folderType) {
        return Completable.create(emitter -> {
            try {

                File rootFolder = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/valyou_img/" + folderType);

                // Each child's path starts with rootFolder's path, which already contains
                // folderType. Every child therefore matches and is deleted, while
                // valyou_img/<folderType> itself stays.
                if (rootFolder.listFiles() != null && rootFolder.listFiles().length > 0) {
                    for (File dir : rootFolder.listFiles()) {
                        if (dir.getAbsolutePath().contains(folderType)) {
                            deleteRecursive(dir);
                        }
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    // Delete a file, or a folder with everything inside it
    public static void deleteRecursive(File fileOrDirectory) {

        // Children are deleted first because File.delete fails on a non-empty directory. Delete
        // results are ignored, so a child that can't be removed leaves its parent in place without
        // any error.
        if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null && fileOrDirectory.listFiles().length > 0)
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    public static Observable<String> writeToFile(String data) {
        return Observable.create(emitter -> {
            try {
                File baseFolder = new File(android.os.Environment.getExternalStorageDirectory(), folderName);
                if (!baseFolder.exists()) {
                    baseFolder.mkdirs();
                }

                // Each write gets a new "<millis>.txt" file in folderName, and the emitted value
                // is that file's absolute path.
                String fName = System.currentTimeMillis() + ".txt";
                File fileObj = new File(baseFolder.getAbsolutePath() + "/" + fName);
                fileObj.createNewFile();
                // The writer uses the platform default charset and is closed by try-with-resources
                // before the path is emitted.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(fileObj))) {
                    outputStreamWriter.write(data);
                }
                emitter.onNext(fileObj.getAbsolutePath());
                emitter.onComplete();
            } catch (IOException e) {
                Logger.e("File write failed => " + e.toString());
                emitter.onError(e);
            }
        });
    }

    public static Observable<String> readFromFile(String fPath) {
        return Observable.create(emitter -> {
            File file = new File(fPath);
            // Read text from file
            try (InputStream inputStream = new FileInputStream(file)) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferReader = new BufferedReader(inputStreamReader);
                StringBuilder text = new StringBuilder();
                String line = "";
                // readLine strips line endings and they are not added back, so a file holding
                // "a\nb" is emitted as "ab".
                while ((line = bufferReader.readLine()) != null) {
                    text.append(line);
                }
                emitter.onNext(text.toString());
                emitter.onComplete();
            } catch (FileNotFoundException e) {
                Log.e("vendorLogin activity", "File not found: " + e.toString());
                emitter.onError(e);
            } catch (IOException e) {
                Log.e("vendorLogin activity", "Can not read file: " + e.toString());
                emitter.onError(e);
            }
        });
    }

    /**
     * Creates one file per url with generateFile and hands it to BitmapHelper. The returned paths
     * follow the url order, and a null list gives an empty one.
     */
    public static List<String> saveImgListFromBackend(List<String> bitmapUrlList) {
        List<String> pathList = new ArrayList<>();
        if (bitmapUrlList == null) return pathList;
        for (String url : bitmapUrlList) {
            File imgFile = FileHelper.generateFile();
            BitmapHelper.savedBitmapFromBackend(url, imgFile);
            pathList.add(imgFile.getAbsolutePath());
        }
        return pathList;
    }

    /**
     * Reads a raw resource whose first line holds the field names. Each later line becomes a
     * JsonObject mapping names to string values, and Gson maps the array to a List of classType.
     * Any exception, such as from an empty resource or a row with more values than headers, is
     * printed and gives null.
     */
    public static <T> List<T> loadTxtFileFromRaw(Context context, @RawRes int resourceId, Class<T> classType) {

        try (InputStream inputStream = context.getResources().openRawResource(resourceId)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            final Pattern SPLIT = Pattern.compile(",");

            String[] fields = SPLIT.split(bufferedReader.readLine());
            String line = "";
            JsonArray jArray = new JsonArray();
            while ((line = bufferedReader.readLine()) != null) {
                // use comma as separator
                String[] currentLine = SPLIT.split(line);
                JsonObject jObject = new JsonObject();
                int index;
                for (index = 0; index < currentLine.length; index++) {
                    jObject.addProperty(fields[index], currentLine[index]);
                }
                jArray.add(jObject);
            }
            Logger.d("jArray => " + jArray);

            Gson gson = new Gson();
            return gson.fromJson(jArray, TypeToken.getParameterized(List.class, classType).getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
