// Stands in for Firebase Auth's reCAPTCHA coordinator (only its presence is checked).
package app.verification

class RecaptchaCoordinator
