package com.belbenix.modules.user;

/**
 * The settings screen's "Contact us": the same contact page (ButterKnife finds
 * ContactActivity_ViewBinding through the superclass).
 */
public class ContactUsActivity extends ContactActivity {
}
