package ru.fenroria.news.lib.news.presentation.utils

import unnamed.DrawableResources

/** The icon of a document, by its file type; an unknown type gets the plain file icon. */
enum class DocumentIconType(val iconRes: Int) {
    AI(DrawableResources.ic_file_ai),
    BMP(DrawableResources.ic_file_bmp),
    DOC(DrawableResources.ic_file_doc),
    DOCX(DrawableResources.ic_file_docx),
    EPS(DrawableResources.ic_file_eps),
    GIF(DrawableResources.ic_file_gif),
    JPEG(DrawableResources.ic_file_jpeg),
    JPG(DrawableResources.ic_file_jpg),
    MOV(DrawableResources.ic_file_mov),
    MP3(DrawableResources.ic_file_mp3),
    MP4(DrawableResources.ic_file_mp4),
    PDF(DrawableResources.ic_file_pdf),
    PNG(DrawableResources.ic_file_png),
    PPT(DrawableResources.ic_file_ppt),
    PSD(DrawableResources.ic_file_psd),
    RAR(DrawableResources.ic_file_rar),
    TXT(DrawableResources.ic_file_txt),
    XLS(DrawableResources.ic_file_xls),
    ZIP(DrawableResources.ic_file_zip),
    OTHER(DrawableResources.ic_file);

    companion object {
        /** type is the file's extension, in any case and with or without its dot. */
        fun from(type: String): DocumentIconType =
            values().firstOrNull { it != OTHER && it.name.equals(type.trim().removePrefix("."), ignoreCase = true) } ?: OTHER
    }
}
