/*
 * Adapts one recognized barcode to the zzd interface. Scalar fields are passed straight through,
 * and each structured payload (email, phone, SMS, WiFi, URL, geo point, calendar event, contact,
 * driver license) is copied into the matching FirebaseVisionBarcode type. Each structured getter
 * returns null when the barcode has no such payload. Nothing is cached, so every call builds new
 * objects from the wrapped barcode's current fields.
 */
package com.google.firebase.ml.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.libraries.barhopper.Barcode;
import com.google.firebase.ml.vision.barcode.internal.zzd;

import java.util.ArrayList;
import java.util.List;

/** A wrapper of the Barhopper barcode implementing the zzd interface. */
final class zzb implements zzd {
  /**
   * Held by reference, not copied, so in-place corner changes made by the detector are visible
   * through this wrapper.
   */
  private final Barcode barcode;

  zzb(Barcode wrappedBarcode) {
    this.barcode = wrappedBarcode;
  }

  @Override
  public Rect getBoundingBox() {
    return this.barcode.getBoundingBox();
  }

  @Override
  public Point[] getCornerPoints() {
    // Returns the barcode's own array, so any change the caller makes also reaches the wrapped
    // barcode.
    return this.barcode.cornerPoints;
  }

  @Override
  public String getRawValue() {
    return this.barcode.rawValue;
  }

  @Override
  public byte[] getRawBytes() {
    return this.barcode.rawBytes;
  }

  @Override
  public String getDisplayValue() {
    return this.barcode.displayValue;
  }

  @Override
  public int getFormat() {
    return this.barcode.format;
  }

  @Override
  public int getValueType() {
    // The value type comes from the barcode's valueFormat field, not from format.
    return this.barcode.valueFormat;
  }

  @Override
  public FirebaseVisionBarcode.Email getEmail() {
    Barcode.Email email = this.barcode.email;
    if (email != null) {
      // The arguments are built in the order type, address, subject, body, the same order used for
      // contact emails below.
      return new FirebaseVisionBarcode.Email(email.type, email.address, email.subject, email.body);
    }
    return null;
  }

  @Override
  public FirebaseVisionBarcode.Phone getPhone() {
    Barcode.Phone phone = this.barcode.phone;
    if (phone != null) {
      return new FirebaseVisionBarcode.Phone(phone.number, phone.type);
    }
    return null;
  }

  @Override
  public FirebaseVisionBarcode.Sms getSms() {
    Barcode.Sms sms = this.barcode.sms;
    if (sms != null) {
      return new FirebaseVisionBarcode.Sms(sms.message, sms.phoneNumber);
    }
    return null;
  }

  @Override
  public FirebaseVisionBarcode.WiFi getWifi() {
    Barcode.WiFi wiFi = this.barcode.wifi;
    if (wiFi != null) {
      return new FirebaseVisionBarcode.WiFi(wiFi.ssid, wiFi.password, wiFi.encryptionType);
    }
    return null;
  }

  @Override
  public FirebaseVisionBarcode.UrlBookmark getUrl() {
    Barcode.UrlBookmark urlBookmark = this.barcode.url;
    if (urlBookmark != null) {
      return new FirebaseVisionBarcode.UrlBookmark(urlBookmark.title, urlBookmark.url);
    }
    return null;
  }

  @Override
  public FirebaseVisionBarcode.GeoPoint getGeoPoint() {
    Barcode.GeoPoint geoPoint = this.barcode.geoPoint;
    if (geoPoint != null) {
      return new FirebaseVisionBarcode.GeoPoint(geoPoint.lat, geoPoint.lng);
    }
    return null;
  }

  @Override
  public FirebaseVisionBarcode.CalendarEvent getCalendarEvent() {
    Barcode.CalendarEvent calendarEvent = this.barcode.calendarEvent;
    if (calendarEvent == null) {
      return null;
    }
    String summary = calendarEvent.summary;
    String description = calendarEvent.description;
    String location = calendarEvent.location;
    String organizer = calendarEvent.organizer;
    String status = calendarEvent.status;
    // Start and end are converted separately; either may be null and the event is still returned.
    FirebaseVisionBarcode.CalendarDateTime start = toCalendarDateTime(calendarEvent.start);
    FirebaseVisionBarcode.CalendarDateTime end = toCalendarDateTime(calendarEvent.end);
    return new FirebaseVisionBarcode.CalendarEvent(
        summary, description, location, organizer, status, start, end);
  }

  @Override
  public FirebaseVisionBarcode.ContactInfo getContactInfo() {
    Barcode.ContactInfo contactInfo = this.barcode.contactInfo;
    if (contactInfo == null) {
      return null;
    }
    Barcode.PersonName name = contactInfo.name;
    // Stays null when the contact has no name, and the contact is still built without one.
    FirebaseVisionBarcode.PersonName newName = null;
    if (name != null) {
      newName =
          new FirebaseVisionBarcode.PersonName(
              name.formattedName,
              name.pronunciation,
              name.prefix,
              name.first,
              name.middle,
              name.last,
              name.suffix);
    }
    String organization = contactInfo.organization;
    String title = contactInfo.title;

    Barcode.Phone[] phoneNumbers = contactInfo.phones;
    // A null array yields an empty list, and null entries are skipped, so the list never holds
    // null. For example, phones [p, null, q] give a two-item list.
    List<FirebaseVisionBarcode.Phone> validPhones = new ArrayList<>();
    if (phoneNumbers != null) {
      for (Barcode.Phone curPhone : phoneNumbers) {
        if (curPhone != null) {
          validPhones.add(new FirebaseVisionBarcode.Phone(curPhone.number, curPhone.type));
        }
      }
    }

    Barcode.Email[] emails = contactInfo.emails;
    // Emails follow the same rule as phones: a null array gives an empty list, and null entries
    // are dropped.
    List<FirebaseVisionBarcode.Email> validEmails = new ArrayList<>();
    if (emails != null) {
      for (Barcode.Email curEmail : emails) {
        if (curEmail != null) {
          validEmails.add(
              new FirebaseVisionBarcode.Email(
                  curEmail.type, curEmail.address, curEmail.subject, curEmail.body));
        }
      }
    }

    // Urls are passed on as the raw array, so a null array stays null, unlike the lists built
    // here.
    String[] urls = contactInfo.urls;
    Barcode.Address[] addresses = contactInfo.addresses;
    // Addresses also become an empty list when absent. Each entry keeps its type and its address
    // lines array as given.
    List<FirebaseVisionBarcode.Address> validAddresses = new ArrayList<>();
    if (addresses != null) {
      for (Barcode.Address curAddress : addresses) {
        if (curAddress != null) {
          validAddresses.add(
              new FirebaseVisionBarcode.Address(curAddress.type, curAddress.addressLines));
        }
      }
    }

    return new FirebaseVisionBarcode.ContactInfo(
        newName, organization, title, validPhones, validEmails, urls, validAddresses);
  }

  @Override
  public FirebaseVisionBarcode.DriverLicense getDriverLicense() {
    Barcode.DriverLicense driverLicense = this.barcode.driverLicense;
    if (driverLicense == null) {
      return null;
    }
    // Every field is passed on as it stands, with no conversion or check.
    return new FirebaseVisionBarcode.DriverLicense(driverLicense.documentType,
        driverLicense.firstName,
        driverLicense.middleName,
        driverLicense.lastName,
        driverLicense.gender,
        driverLicense.addressStreet,
        driverLicense.addressCity,
        driverLicense.addressState,
        driverLicense.addressZip,
        driverLicense.licenseNumber,
        driverLicense.issueDate,
        driverLicense.expiryDate,
        driverLicense.birthDate,
        driverLicense.issuingCountry);
  }

  private static FirebaseVisionBarcode.CalendarDateTime toCalendarDateTime(
      Barcode.CalendarDateTime calendarDateTime) {
    // Used for both start and end, so a missing time becomes null instead of a failed field
    // access.
    if (calendarDateTime == null) {
      return null;
    }
    // The raw value is kept next to the parsed parts, and isUtc is passed through unchanged.
    return new FirebaseVisionBarcode.CalendarDateTime(
        calendarDateTime.year,
        calendarDateTime.month,
        calendarDateTime.day,
        calendarDateTime.hours,
        calendarDateTime.minutes,
        calendarDateTime.seconds,
        calendarDateTime.isUtc,
        calendarDateTime.rawValue);
  }
}
