// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.api.WeiboMultiMessage): the parts of one Weibo post.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MultiImageObject multiImageObject;
    public WebpageObject mediaObject;
    public VideoSourceObject videoSourceObject;
}
