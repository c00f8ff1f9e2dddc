/*
 * Tests pure-Java utility rules with JUnit alone: MD5 hashing, Gson parsing of path lists into
 * FilePaths beans, file and folder size measurement, Glide cache keys stripped of URL signatures,
 * and the round trip of year-month-day dates. The size test builds a sparse file in a
 * TemporaryFolder, and the folder is deleted after each test.
 */
package com.daltatix.bonbon.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltatix.bonbon.Model.bean.FilePaths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

public class UtilRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void passwordsAreSentAsLowercaseHexMd5() {
        // The digest must be 32 lowercase hex characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.getMD5String("123456"));
    }

    @Test
    public void pathListsParseIntoTypedBeans() {
        // The generic list parse must produce real FilePathsBean objects, since their getters are
        // called below.
        List<FilePaths.FilePathsBean> list = GsonUtil.fromJsonToListArray(
                "[{\"imgPath\":\"dynamic/a.jpg\",\"imgSort\":1,\"ossCompressRule\":\"r,h_2,w_3\"}]", FilePaths.FilePathsBean.class);
        assertEquals("dynamic/a.jpg", list.get(0).getImgPath());
        assertEquals(1, list.get(0).getImgSort());
    }

    @Test
    public void sizeInMegabytesDecidesTheFiveMbLimit() throws Exception {
        File file = tmp.newFile("big.jpg");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // One byte past 5 × 1024 × 1024 makes the size in SIZETYPE_MB strictly greater than 5.
            raf.setLength(5 * 1024 * 1024 + 1);
        }
        assertTrue(FileSizeUtil.getFileOrFilesSize(file.getPath(), FileSizeUtil.SIZETYPE_MB) > 5);
        // The temporary root holds only the file made above, so the folder total is that file's
        // size, expected as 5.0 within 0.001.
        assertEquals(5.0, FileSizeUtil.getFileOrFilesSize(tmp.getRoot().getPath(), 3), 0.001);
    }

    @Test
    public void cacheKeyDropsTheSignatureButKeepsTheImageRuleWhenAsked() {
        String url = "http://127.0.0.1/bon-file-images/head/a.jpg?Expires=1&OSSAccessKeyId=k&Signature=s&x-oss-process=image%2Fresize";
        // Without the flag, the whole query is dropped. With true, only the signing parameters go
        // and x-oss-process stays, so one picture under two signatures shares a cache entry.
        assertEquals("http://127.0.0.1/bon-file-images/head/a.jpg", new MyGlideUrl(url).getCacheKey());
        assertEquals("http://127.0.0.1/bon-file-images/head/a.jpg?x-oss-process=image%2Fresize", new MyGlideUrl(url, true).getCacheKey());
    }

    @Test
    public void birthdaysRoundTripAsYearMonthDay() throws Exception {
        assertEquals("1999-01-01", DateTimeHelper.formatToString(DateTimeHelper.parseStringToDate("1999-01-01"), "yyyy-MM-dd"));
    }
}
