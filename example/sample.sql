-- Sample rows for the example: one company, items in two categories and brands, batches with stock.
INSERT INTO Company (CompanyId, ComName, CompanyType, RegNo) VALUES (1, 'Lotus Medicals', '1', 'UNREGISTERED');
INSERT INTO unit (UnitID) VALUES (1);
INSERT INTO Brand (BrandId, B_Name) VALUES (1, 'Sunrise Pharma');
INSERT INTO Brand (BrandId, B_Name) VALUES (2, 'Medicare Labs');
INSERT INTO Category (CategoryId, C_Name) VALUES (1, 'Tablets');
INSERT INTO Category (CategoryId, C_Name) VALUES (2, 'Capsules');
INSERT INTO Item (ItemId, ItemCode, ItemName, Category, BrandName, S_U_Value, SalesRate, SalesRate2, SalesRate3, MRPRate, SIGST, I_Value, CompanyId)
    VALUES (1, 'PCM500', 'Paracetamol 500mg', 1, 1, 1, 20.00, 19.00, 18.00, 22.00, 12.00, 1, 1);
INSERT INTO Item (ItemId, ItemCode, ItemName, Category, BrandName, S_U_Value, SalesRate, SalesRate2, SalesRate3, MRPRate, SIGST, I_Value, CompanyId)
    VALUES (2, 'PCM650', 'Paracetamol 650mg', 1, 2, 1, 30.00, 29.00, 28.00, 32.00, 12.00, 1, 1);
INSERT INTO Item (ItemId, ItemCode, ItemName, Category, BrandName, S_U_Value, SalesRate, SalesRate2, SalesRate3, MRPRate, SIGST, I_Value, CompanyId)
    VALUES (3, 'AMX250', 'Amoxicillin 250mg', 2, 1, 1, 55.00, 54.00, 53.00, 60.00, 12.00, 1, 1);
INSERT INTO Item (ItemId, ItemCode, ItemName, Category, BrandName, S_U_Value, SalesRate, SalesRate2, SalesRate3, MRPRate, SIGST, I_Value, CompanyId)
    VALUES (4, 'CTZ10', 'Cetirizine 10mg', 1, 2, 1, 15.00, 14.00, 13.00, 18.00, 12.00, 1, 1);
INSERT INTO Item_Medical (Item_MId, ItemId, BatchNo, MFGCode, Barcode, OpenDate, ExpiryDate, Qty, P_Rate, SalesRate, MRPRate, CompanyId)
    VALUES (1, 1, 'B101', 'M101', '8900000000011', '2026-01-10', '2028-01-31', 100, 15.00, 20.00, 22.00, 1);
INSERT INTO Item_Medical (Item_MId, ItemId, BatchNo, MFGCode, Barcode, OpenDate, ExpiryDate, Qty, P_Rate, SalesRate, MRPRate, CompanyId)
    VALUES (2, 1, 'B102', 'M102', '8900000000012', '2026-06-01', '2028-06-30', 50, 15.50, 20.00, 22.00, 1);
INSERT INTO Item_Medical (Item_MId, ItemId, BatchNo, MFGCode, Barcode, OpenDate, ExpiryDate, Qty, P_Rate, SalesRate, MRPRate, CompanyId)
    VALUES (3, 2, 'B201', 'M201', '8900000000021', '2026-03-15', '2028-03-31', 80, 24.00, 30.00, 32.00, 1);
INSERT INTO Item_Medical (Item_MId, ItemId, BatchNo, MFGCode, Barcode, OpenDate, ExpiryDate, Qty, P_Rate, SalesRate, MRPRate, CompanyId)
    VALUES (4, 3, 'B301', 'M301', '8900000000031', '2026-02-20', '2027-08-31', 40, 45.00, 55.00, 60.00, 1);
INSERT INTO Item_Medical (Item_MId, ItemId, BatchNo, MFGCode, Barcode, OpenDate, ExpiryDate, Qty, P_Rate, SalesRate, MRPRate, CompanyId)
    VALUES (5, 4, 'B401', 'M401', '8900000000041', '2026-04-05', '2028-04-30', 60, 11.00, 15.00, 18.00, 1);
