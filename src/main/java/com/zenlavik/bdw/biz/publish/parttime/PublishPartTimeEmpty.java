/*
 * Empty type used as the model type argument of PublishPartTimePresenter.
 */
package com.zenlavik.bdw.biz.publish.parttime;

public class PublishPartTimeEmpty {
}
