package com.zenlavik.bdw.bean.My;

/**
 * One file of the user's file lists. fileType: 0 picture, 1 audio, 2 video; streamType is the
 * format within the type (audio 0 mp3, 1 ogg, 2 wav; video 0 mp4, 1 avi). filePic is the
 * drawable shown for a picture.
 */
public class MyFileListBean {

    private int fileType;
    private int streamType;
    private int filePic;
    private String fileDate;
    private String fileName;
    private String fileSize;
    private String fileDescription;

    public MyFileListBean(int fileType, int streamType, String fileDate, String fileName,
                          String fileSize, String fileDescription) {
        this.fileType = fileType;
        this.streamType = streamType;
        this.fileDate = fileDate;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDescription = fileDescription;
    }

    public MyFileListBean(int fileType, int streamType, int filePic, String fileDate,
                          String fileName, String fileSize, String fileDescription) {
        this(fileType, streamType, fileDate, fileName, fileSize, fileDescription);
        this.filePic = filePic;
    }

    public int getFileType() {
        return fileType;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getFilePic() {
        return filePic;
    }

    public String getFileDate() {
        return fileDate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileDescription() {
        return fileDescription;
    }
}
