package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity base of every screen.
 */
public class HostActivity extends AppCompatActivity {
}
